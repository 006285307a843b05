// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Optional
{
    @Retention( RetentionPolicy.RUNTIME )
    public @interface Interface
    {
        String iface();

        String modid();

        boolean striprefs() default false;
    }

    @Retention( RetentionPolicy.RUNTIME )
    public @interface Method
    {
        String modid();
    }
}
