/*
 * Holds one final Dispatcher whose dispatch takes a slot number with start and end times; the
 * holder only keeps that reference.
 */
package services.dispatch.registry;

/**
 * Holds the dispatcher that a deferred call of kind 0 passes its slot and times to.
 */
public final class ServiceDispatcher {

    public final Dispatcher dispatcher;

    public ServiceDispatcher( final Dispatcher dispatcher ) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch( int slot, long startTime, long endTime );
    }
}
