// Stand-in for Forge 1.12.2 (host): only the members this project calls.
// Calls each registered @SubscribeEvent method whose one parameter takes the posted event: the static
// methods of a registered class, the instance methods of a registered object.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<>();

    public void register( Object target )
    {
        final boolean isClass = target instanceof Class;
        final Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for( Method m : type.getMethods() )
        {
            if( m.isAnnotationPresent( SubscribeEvent.class )
                    && Modifier.isStatic( m.getModifiers() ) == isClass )
            {
                this.listeners.add( new Object[] { isClass ? null : target, m } );
            }
        }
    }

    public boolean post( Event event )
    {
        for( Object[] listener : new ArrayList<>( this.listeners ) )
        {
            final Method m = (Method) listener[1];
            if( m.getParameterTypes()[0].isInstance( event ) )
            {
                try
                {
                    m.invoke( listener[0], event );
                }
                catch( ReflectiveOperationException e )
                {
                    throw new IllegalStateException( e );
                }
            }
        }
        // Always false here; Forge returns whether the posted event was cancelled.
        return false;
    }
}
