// Stand-in for Fabric Loader's Environment annotation, not the real one. It only marks code.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
