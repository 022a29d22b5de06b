/*
 * Returns an object selected by the switchId fixed at construction: 0 builds a navigation graph
 * from the graph start and end sections, 1 returns JsonElementSerializer.c(), and any other id
 * returns a logger config. Ids 0 and the default build a new object on each call to invoke.
 */
package app.navigation;

import builders.BuilderContext;
import functions.Provider;
import kotlinx.serialization.json.JsonElementSerializer;
import logging.LoggerConfig;

/**
 * A provider for creating various logger and serializer instances.
 */
public final class LoggerProvider implements Provider {
    public final int switchId;

    public LoggerProvider(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                final NavGraph.Builder builder = new NavGraph.Builder(new BuilderContext());
                // Start is appended before end on the same builder.
                SectionSteps.Graph.appendStart(builder);
                SectionSteps.Graph.appendEnd(builder);
                return new NavGraph(builder.build());
            }
            case 1: {
                return JsonElementSerializer.c();
            }
            // Every id other than 0 and 1, negatives included, gets a logger config that is
            // enabled and verbose, with a fixed tag.
            default: {
                final LoggerConfig.Builder builder = new LoggerConfig.Builder();
                builder.enabled = true;
                builder.verbose = true;
                builder.tag = "MUIDLogger";
                return builder.build();
            }
        }
    }
}
