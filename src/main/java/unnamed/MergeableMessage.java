/*
 * Merges the extension entries of another input into this message's ExtensionSet. Before the first
 * merge the set is cloned, so the shared EMPTY set it starts with is not modified.
 */
package unnamed;

import java.util.Map;

public abstract class MergeableMessage extends MessageBuilderBase implements MessageLike {
    public ExtensionSet extensions = ExtensionSet.EMPTY;
    public boolean copyOnWrite;

    public final void mergeFrom(MergeInput hk) {
        // Once copyOnWrite is true, this message already owns a private clone, and later merges
        // write into it without cloning again.
        if (!this.copyOnWrite) {
            this.extensions = this.extensions.clone();
            this.copyOnWrite = true;
        }
        ExtensionSet target = this.extensions;
        SortedEntryMap source = hk.extensions.fields;
        // Sorted entries first, then the overflow entries.
        for (int i = 0; i < source.sortedEntries.size(); i++) {
            target.mergeEntry((Map.Entry) source.sortedEntries.get(i));
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) source.overflowEntries()) {
            target.mergeEntry(entry);
        }
    }
}
