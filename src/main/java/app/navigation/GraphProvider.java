/*
 * Builds one of two objects on demand, chosen by the switchId fixed at construction: id 0 yields a
 * navigation graph assembled through ModuleInstaller, and every other id yields whatever
 * JsonElementSerializer.b() returns.
 */
package app.navigation;

import builders.BuilderContext;
import functions.Callback;
import functions.Provider;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * A provider for creating instances of a navigation graph and a serializer.
 */
public final class GraphProvider implements Provider {
    public final int switchId;

    public GraphProvider(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                final ConfigBuilder builder = new NavGraph.Builder(new BuilderContext());
                // The callback and handler are installed into the builder before build is called
                // on it.
                ModuleInstaller.install(
                    builder,
                    new Callback[]{new GraphCallback(0)},
                    new GraphHandler(0)
                );
                return new NavGraph(builder.build());
            }
            // Any id other than 0, negatives included, ends up here.
            default: {
                return JsonElementSerializer.b();
            }
        }
    }
}
