// Stand-in for Leawind's Third Person: its config switch.
package com.github.leawind.thirdperson;

public class ThirdPerson {
    private static final Config CONFIG = new Config();

    public static Config getConfig() { return CONFIG; }

    public static class Config {
        public boolean is_mod_enabled = true;
    }
}
