package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

// Stand-in for Forge's EventBus: calls static @SubscribeEvent methods by event type and priority.
public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
        }

        listeners.sort(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority()));
    }

    /**
     * No cancellation here: every matching listener runs and nothing is returned, while Forge's
     * post reports whether the event was canceled.
     */
    public void post(Object event) {
        try {
            for (Method listener : listeners) {
                if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
