/*
 * Keeps, per topic, a list of Subscription objects in a map, plus a topic list in
 * first-registration order. Each method locks the instance while it reads or changes the two
 * collections. subscribersFor registers a topic and lazily creates its list, and findSubscribers
 * walks registered topics to collect matching output types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SubscriptionRegistry {
    public final ArrayList<String> topics;
    public final HashMap subscribers;

    /**
     * Both branches leave the same two empty collections, so variant only changes the order of
     * initialisation.
     */
    public SubscriptionRegistry(int variant) {
        switch (variant) {
            case 1:
                this.topics = new ArrayList<String>();
                this.subscribers = new HashMap();
                return;
            default:
                this.subscribers = new HashMap();
                this.topics = new ArrayList<String>();
                return;
        }
    }

    public void post(Object event, String topic) {
        // A null event throws NullPointerException here, before the lock is taken.
        event.getClass();
        synchronized (this) {
            this.subscribers.put(topic, event);
            // The topic leaves the order list, so findSubscribers skips it until subscribersFor
            // adds it again.
            this.topics.remove(topic);
        }
    }

    public List subscribersFor(String topic) {
        List subscriptions;
        synchronized (this) {
            // The contains check keeps topics free of duplicates, so findSubscribers visits each
            // topic once.
            if (!this.topics.contains(topic)) {
                this.topics.add(topic);
            }

            subscriptions = (List) this.subscribers.get(topic);
            if (subscriptions == null) {
                subscriptions = new ArrayList();
                this.subscribers.put(topic, subscriptions);
            }
        }
        // The stored list itself is returned, so the caller's additions, made outside the lock,
        // are what findSubscribers later reads.
        return subscriptions;
    }

    public ArrayList findSubscribers(Class messageType, Class targetType) {
        ArrayList res;
        synchronized (this) {
            res = new ArrayList();
            for (String topic : this.topics) {
                List subscriptions = (List) this.subscribers.get(topic);
                if (subscriptions == null) {
                    continue;
                }
                for (Subscription subscription : (List<Subscription>) subscriptions) {
                    // For example, with inputType Number and outputType Integer, the query
                    // (Integer, Number) matches, and Integer is added only once.
                    if (subscription.inputType.isAssignableFrom(messageType)
                            && targetType.isAssignableFrom(subscription.outputType)
                            && !res.contains(subscription.outputType)) {
                        res.add(subscription.outputType);
                    }
                }
            }
        }
        return res;
    }
}
