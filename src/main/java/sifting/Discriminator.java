package sifting;

import ch.qos.logback.core.spi.LifeCycle;

/**
 * Instances implementing this interface are used for determining the
 * 
 * discriminating value associated with a given event.
 * 
 */
public interface Discriminator<E> extends LifeCycle {

	/**
	 * Return the discriminating value to be associated to the given event.
	 */
	public String getDiscriminatingValue(E e);

	/**
	 * Return the discriminator key. The value associated to this key is used to
	 * store the discriminating value for discrimination inside the associated
	 * appender
	 */
	public String getKey();
}
