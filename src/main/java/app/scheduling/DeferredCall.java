/*
 * Packs a target, a slot and a start/end time pair into a Runnable that, when run, forwards those
 * three values to one of two dispatch paths picked by an integer kind.
 */
package app.scheduling;

import listeners.ListenerHolder;

import services.dispatch.registry.ServiceDispatcher;

/**
 * A runnable that passes a slot and two time values on to its target,
 * which is chosen by the kind.
 */
public final class DeferredCall implements Runnable {

    /**
     * Kind 0 needs a ServiceDispatcher target and any other value needs a ListenerHolder, or run
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int slot;
    public final long startTime;
    public final long endTime;

    public DeferredCall(
            final Object target,
            final int slot,
            final long startTime,
            final long endTime,
            final int kind ) {
        this.kind = kind;
        this.target = target;
        this.slot = slot;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        switch( this.kind ) {
            case 0 -> {
                final var dispatcher = ( ServiceDispatcher ) this.target;
                dispatcher.dispatcher.dispatch( this.slot, this.startTime, this.endTime );
            }
            // Every nonzero kind lands here, reaching the state sink through the holder's
            // callback.
            default -> {
                final var holder = ( ListenerHolder ) this.target;
                final var callback = holder.callback;
                callback.outer.stateSink.dispatchState( this.slot, this.startTime, this.endTime );
            }
        }
    }
}
