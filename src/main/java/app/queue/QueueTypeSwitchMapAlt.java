/*
 * Holds two ordinal-indexed tables for ThreadQueuePool.QueueType, both filled once in the static
 * initializer. The first numbers only ADD as 1 and REPLACE as 2. The second numbers ADD 1, REMOVE
 * 2, REPLACE 3 and UNIT 4.
 */
package app.queue;

import com.faceunity.core.controller.prop.ThreadQueuePool;

/** Auto-generated class. */
public final class QueueTypeSwitchMapAlt {

  /**
   * REMOVE and UNIT stay 0 in this table, and REPLACE reads 2 here but 3 in the second table.
   */
  public static final int[] $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType = new int[ThreadQueuePool.QueueType.values().length];
  /**
   * Final with no initializer, so it is assigned exactly once, inside the static block.
   */
  public static final int[] $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType$;

  static {
    // The ADD and REPLACE constants are held in locals so that both tables reuse them.
    ThreadQueuePool.QueueType addType = ThreadQueuePool.QueueType.ADD;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType[addType.ordinal()] = 1;
    ThreadQueuePool.QueueType replaceType = ThreadQueuePool.QueueType.REPLACE;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType[replaceType.ordinal()] = 2;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType$ = new int[ThreadQueuePool.QueueType.values().length];
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType$[addType.ordinal()] = 1;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType$[ThreadQueuePool.QueueType.REMOVE.ordinal()] = 2;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType$[replaceType.ordinal()] = 3;
    $SwitchMap$com$faceunity$core$controller$prop$ThreadQueuePool$QueueType$[ThreadQueuePool.QueueType.UNIT.ordinal()] = 4;
  }
}
