// Stand-in for Forge: an event bus that hands each event to every listener whose parameter type accepts it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Listener<?>> listeners = new ArrayList<>();

    /** Puts every static @SubscribeEvent method of the class on this bus. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method + " failed", e.getCause() == null ? e : e.getCause());
                    }
                });
            }
        }
    }

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener<>(type, listener));
    }

    /** Returns true when a listener cancelled the event. */
    public boolean post(Event event) {
        for (Listener<?> listener : List.copyOf(listeners)) {
            listener.accept(event);
        }
        return event.isCanceled();
    }

    private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {
        void accept(Event event) {
            if (type.isInstance(event)) {
                consumer.accept(type.cast(event));
            }
        }
    }
}
