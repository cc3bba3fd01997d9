package startable;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

/**
 * 可生命周期的组件抽象类
 */
public abstract class AbstractLifecycleComponent extends ContextAwareBase implements LifeCycle {

  public boolean started;

  @Override
  public final boolean isStarted() {
    return this.started;
  }

  @Override
  public final void start() {
    if (isStarted()) {
      return;
    }
    if (getContext() == null) {
      throw new IllegalStateException("context not set");
    }
    // A refusal leaves started false, so start() may be called again.
    if (shouldStart()) {
      // started is set once the task is handed to the executor, not when the task finishes; if
      // execute throws, the flag stays false.
      getContext().getExecutorService().execute(getStartTask());
      this.started=true;
    }
  }

  @Override
  public final void stop() {
    if (!isStarted()) return;
    try {
      doStop();
    } catch (RuntimeException e) {
      addError("on stop: " + e, e);
    }
    // Cleared even when doStop threw.
    this.started = false;
  }

  /**
   * Called when the component stops; runtime exceptions are reported as errors.
   */
  public abstract void doStop();

  /**
   * The task to be run on the context's executor when the component starts
   */
  public abstract Runnable getStartTask();

  /** Return true if the component should start. */
  public abstract boolean shouldStart();
}
