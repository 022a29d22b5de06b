/*
 * Nests three holders so a deferred call can reach its sink through
 * holder.callback.outer.stateSink and pass it a slot number with start and end times; every link
 * is final and set once in its constructor.
 */
package listeners;

/**
 * Holds a callback whose outer object owns the state sink that deferred calls report to.
 */
public final class ListenerHolder {

    public final Callback callback;

    public ListenerHolder( final Callback callback ) {
        this.callback = callback;
    }

    public static final class Callback {
        public final Outer outer;

        public Callback( final Outer outer ) {
            this.outer = outer;
        }
    }

    public static final class Outer {
        public final StateSink stateSink;

        public Outer( final StateSink stateSink ) {
            this.stateSink = stateSink;
        }
    }

    public interface StateSink {
        void dispatchState( int slot, long startTime, long endTime );
    }
}
