/*
 * Concrete BootstrapBase that passes its args through; class loading builds a default
 * BootstrapArgs.
 */
package unnamed;

public final class Bootstrap extends BootstrapBase {
    public Bootstrap(BootstrapArgs initializationProperties) {
        super(initializationProperties);
    }

    static
    {
        (new BootstrapArgs()).build();
    }
}
