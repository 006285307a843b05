// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface Mod
{
    String modid();

    String name() default "";

    String version() default "";

    String dependencies() default "";

    @Retention( RetentionPolicy.RUNTIME )
    @Target( ElementType.METHOD )
    @interface EventHandler
    {
    }

    @Retention( RetentionPolicy.RUNTIME )
    @Target( ElementType.FIELD )
    @interface Instance
    {
    }
}
