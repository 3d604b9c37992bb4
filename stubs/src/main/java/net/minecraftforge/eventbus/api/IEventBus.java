// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge 47): a bus that calls each @SubscribeEvent method whose
// one parameter is the posted event's type (static methods of a registered class, instance methods of an object).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        record Listener(Object target, Method method) { }
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass && m.getParameterCount() == 1) {
                        listeners.add(new Listener(isClass ? null : target, m));
                    }
                }
            }

            public boolean post(Event event) {
                // Listeners run in registration order; Forge also orders them by priority.
                for (Listener l : new ArrayList<>(listeners)) {
                    if (!l.method().getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        l.method().invoke(l.target(), event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
                // Always false, where Forge returns whether the event was cancelled.
                return false;
            }
        };
    }
}
