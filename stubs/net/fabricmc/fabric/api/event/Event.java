// Stand-in of Fabric API's Event: the host calls each registered handler in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> { public final List<T> handlers = new ArrayList<>(); public void register(T handler) { handlers.add(handler); } }
