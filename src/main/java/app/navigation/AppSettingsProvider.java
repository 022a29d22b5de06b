package app.navigation;

import builders.BuilderContext;
import functions.Provider;

/**
 * Gets the source of truth for app settings.
 */
public final class AppSettingsProvider implements Provider {
    /**
     * Provides an instance of {@link AppConfig} configured with default settings.
     *
     * @return An instance of {@link AppConfig}.
     */
    @Override
    public final Object invoke() {
        AppConfig.Builder builder = new AppConfig.Builder(new BuilderContext());
        // Head sections go first and the tail last, with a '-' separator between each pair; these
        // calls run in the written order.
        SectionSteps.Head.appendFirst(builder);
        ModuleInstaller.addSeparator(builder, '-');
        SectionSteps.Head.appendSecond(builder);
        ModuleInstaller.addSeparator(builder, '-');
        SectionSteps.Tail.appendLast(builder);
        return new AppConfig(builder.build());
    }
}
