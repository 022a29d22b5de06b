package config;

/**
 * Default values shared by the scheduling code.
 */
public final class Defaults {
    public static final int value = 0;
}
