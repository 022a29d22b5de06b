/*
 * Creates a navigation graph only for switchId 0, installing a NavigatorCallback and
 * NavigatorHandler into a fresh builder through ModuleInstaller before building it. Any other id
 * makes invoke throw IllegalStateException, so a usable instance must be constructed with 0.
 */
package app.navigation;

import builders.BuilderContext;
import callbacks.NavigatorCallback;
import functions.Callback;
import functions.Provider;
import handlers.NavigatorHandler;

/**
 * A provider for creating instances of a Navigator.
 */
public final class NavigatorProvider implements Provider {

    public final int switchId;

    public NavigatorProvider(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                final ConfigBuilder builder = new NavGraph.Builder(new BuilderContext());
                ModuleInstaller.install(
                    builder,
                    new Callback[]{
                        new NavigatorCallback(1)
                    },
                    new NavigatorHandler(2)
                );
                return new NavGraph(builder.build());
            }
            // Ids other than 0 have no fallback object, so the exception reaches whoever calls
            // invoke.
            default: {
                throw new IllegalStateException("No navigator provided");
            }
        }
    }
}
