// Stands in for the obfuscated holder of the app-wide RUM monitor (Da.b).
package Da;

public final class a_2 {
    public static final b a = new b();
}
