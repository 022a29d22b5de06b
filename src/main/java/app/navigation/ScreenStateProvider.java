package app.navigation;

import builders.BuilderContext;
import functions.Callback;
import functions.Provider;
import app.network.config.AuthHeaderLambda;
import app.network.config.LoggingConfigLambda;

/**
 * Gets the source of truth for screen states.
 */
public final class ScreenStateProvider implements Provider {
    /**
     * Provides an instance of {@link ScreenConfig} configured with default state settings.
     *
     * @return An instance of {@link ScreenConfig}.
     */
    @Override
    public final Object invoke() {
        ScreenConfig.Builder builder = new ScreenConfig.Builder(new BuilderContext());
        // getValue() is cast to LeadingSection, so a DEFAULT holding another type fails here with
        // ClassCastException.
        builder.appendLeading((LeadingSection) LeadingSections.DEFAULT.getValue());
        // Modules go in after the leading section and before the trailing one, so both DEFAULT
        // sections bracket what these lambdas add.
        ModuleInstaller.install(builder, new Callback[]{new AuthHeaderLambda(3)}, new LoggingConfigLambda(2));
        builder.appendTrailing((TrailingSection) TrailingSections.DEFAULT.getValue());
        return new ScreenConfig(builder.build());
    }
}
