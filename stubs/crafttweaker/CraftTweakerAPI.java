// Stand-in for CraftTweaker 1.12 / ZenScript: only what this project calls, and what a script run does.
// A script statement such as mods.x.Y.z(args) is run by runStatement, which calls the @ZenMethod of the
// registered @ZenClass; late actions are applied after the scripts, as CraftTweaker does once loading
// is complete.
package crafttweaker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

public class CraftTweakerAPI
{
    public static final List<IAction> LATE_ACTIONS = new ArrayList<>();
    public static final Map<String, Class<?>> ZEN_CLASSES = new LinkedHashMap<>();

    public static void registerClass( Class<?> zenClass )
    {
        ZEN_CLASSES.put( zenClass.getAnnotation( ZenClass.class ).value(), zenClass );
    }

    public static void apply( IAction action )
    {
        // Printed to standard output, where CraftTweaker writes this line to its crafttweaker.log.
        System.out.println( "[crafttweaker] " + action.describe() );
        action.apply();
    }

    public static void applyLateActions()
    {
        LATE_ACTIONS.forEach( CraftTweakerAPI::apply );
    }

    public static void runStatement( String zenClass, String method, Object... args ) throws ReflectiveOperationException
    {
        for( Method m : ZEN_CLASSES.get( zenClass ).getMethods() )
        {
            if( m.getName().equals( method ) && m.isAnnotationPresent( ZenMethod.class ) )
            {
                m.invoke( null, args );
            }
        }
    }
}
