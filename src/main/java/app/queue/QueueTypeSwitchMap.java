/*
 * Maps each ThreadQueuePool.QueueType to a fixed case number by ordinal: ADD 1, REMOVE 2, REPLACE
 * 3 and UNIT 4. Code can then branch on these numbers rather than on ordinals.
 */
package app.queue;

import com.faceunity.core.controller.prop.ThreadQueuePool;

/** Auto-generated class. */
public final class QueueTypeSwitchMap {

  /**
   * Sized by values().length; any constant not set in the static block keeps the default 0.
   */
  public static final int[] $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType = new int[ThreadQueuePool.QueueType.values().length];

  static {
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType[ThreadQueuePool.QueueType.ADD.ordinal()] = 1;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType[ThreadQueuePool.QueueType.REMOVE.ordinal()] = 2;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType[ThreadQueuePool.QueueType.REPLACE.ordinal()] = 3;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType[ThreadQueuePool.QueueType.UNIT.ordinal()] = 4;
  }
}
