/*
 * Holder for a set of service parts. The constructor sets only maxSize to 4, pool from 21, and
 * appList and storeRef from 0. Every other field is public, non-final and null until assigned.
 */
package unnamed;

import java.util.List;

public final class ServiceComponents {
    public final int maxSize;
    public final ObjectPool pool;
    public ComponentHandler listener;
    public ComponentHandler decoder;
    public SessionComponent session;
    public ConfigComponent config;
    public ComponentHandler cache;
    public FormatComponent format;
    public List items;
    public final CounterSlot appList;
    public EngineComponent engine;
    public BufferComponent buffer;
    public SourceComponent source;
    public TrackerComponent tracker;
    public SinkComponent sink;

    public final StoreReference storeRef;

    public ServiceComponents() {
       this.maxSize = 4;
       this.pool = new ObjectPool(21);
        this.appList = new  CounterSlot(0);
        this.storeRef = new StoreReference(0);
    }
}
