/*
 * Class initialization runs DatabaseSetup.init, then builds a setup from the STANDARD preset.
 */
package com.garvira;

final public class BootstrapInit {

    static {

        DatabaseSetup.init();

        DatabaseConfig databaseConfig = DatabaseConfigs.DEFAULT;
        DatabaseSetup.builder(ConfigPresets.STANDARD).build();

    }
}
