/*
 * Holds a sparse row of solver coefficients as a singly linked list in parallel arrays, with
 * entries in ascending order of the variable's priority, which also indexes store.variables. add
 * and put insert or update entries, remove and clear unlink them, and the indexed getters walk the
 * chain from head. Inserts bump the variable's sizeHint and register owner on it; removals
 * decrement sizeHint and unregister owner when asked. Free slots are found through tail, wrapped
 * and a -1 id marker, and the arrays double when none is left.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableRow {
    /**
     * Passed to each variable's addConstraint and removeConstraint as entries come and go.
     */
    public final RowOwner owner;
    /**
     * Number of linked entries; every walk also stops after count steps.
     */
    public int count = 0;
    /**
     * Kept equal to the array lengths and doubled together with them.
     */
    public int capacity = 8;
    /**
     * Entry ids, with -1 marking a slot freed by remove; next holds the following slot, or -1 at
     * the end of the chain.
     */
    public int[] variableIds = new int[8];
    public int[] next = new int[8];
    public float[] values = new float[8];
    /**
     * First slot of the chain, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Until wrapped is set, tail is the highest slot handed out and new entries take tail + 1;
     * after the arrays fill, tail instead points at a slot that may be free for reuse.
     */
    public int tail = -1;
    public boolean wrapped = false;
    /**
     * Its variables array is indexed by the stored ids to map entries back to SolverVariable
     * objects.
     */
    public final VariableStore store;

    public LinkedVariableRow(RowOwner owner, VariableStore store){
        this.owner = owner;
        this.store = store;
    }

    //add a value to a variable
    public final void add(SolverVariable sv, float value, boolean removeFromVariable){
        float epsilon = 0.001f;
        // Additions within 0.001 of zero are ignored entirely.
        if(value > -epsilon && value < epsilon) return;
        // Empty row: the entry always goes into slot 0.
        if(head==-1){
            head = 0;
            values[0] = value;
            variableIds[0] = sv.priority;
            next[0] = -1;
            sv.sizeHint++;
            sv.addConstraint(owner);
            count++;
            if(!wrapped){
                tail++;
                if(tail >= variableIds.length){
                    wrapped = true;
                    tail = variableIds.length-1;
                }
            }
        }else{
            int position = head;
            int last = -1;
            int index = 0;
            // During the walk, last ends on the final node with a smaller priority, so a new entry
            // linked after it keeps the ascending order.
            while(position!=-1 && index<count){
                if(variableIds[position]==sv.priority){
                    float v = values[position] += value;
                    // A sum that lands within 0.001 of zero is snapped to exactly 0 and the entry
                    // is unlinked; 0.5 plus -0.4995 leaves 0.0005, which removes the entry.
                    if(v > -epsilon && v < epsilon) v = values[position] = 0;
                    if(v==0){
                        if(position==head){
                            head = next[position];
                        }else{
                            next[last] = next[position];
                        }
                        if(removeFromVariable){
                            sv.removeConstraint(owner);
                        }
                        if(wrapped){
                            tail = position;
                        }
                        sv.sizeHint--;
                        count--;
                    }
                    return;
                }
                if(variableIds[position]<sv.priority){
                    last = position;
                }
                position = next[position];
                index++;
            }
            //find a free slot, growing the arrays when none is left
            int nextIndex = tail;
            // When wrapped, the slot at tail is reused if it is marked free; when not wrapped, the
            // next untouched slot is taken.
            if(wrapped && variableIds[tail]!=-1){
                nextIndex = variableIds.length;
            }else if(!wrapped){
                nextIndex = tail+1;
            }
            // No untouched slot but the row is not full: scan for the first slot marked -1.
            if(nextIndex >= variableIds.length && count < variableIds.length){
                for(int i = 0; i < variableIds.length; i++){
                    if(variableIds[i]==-1){
                        nextIndex = i;
                        break;
                    }
                }
            }
            // Still nothing free: double the arrays and use the first new slot; with 8 slots full,
            // the entry goes to slot 8, capacity becomes 16 and tail ends at 8.
            if(nextIndex >= variableIds.length){
                nextIndex = variableIds.length;
                capacity *=2;
                wrapped = false;
                tail = nextIndex - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                next = Arrays.copyOf(next, capacity);
            }
            variableIds[nextIndex] = sv.priority;
            values[nextIndex] = value;
            // Linking after last keeps the order; when no smaller priority exists in the row, the
            // entry becomes the new head.
            if(last!=-1){
                next[nextIndex] = next[last];
                next[last] = nextIndex;
            }else{
                next[nextIndex] = head;
                head = nextIndex;
            }
            sv.sizeHint++;
            sv.addConstraint(owner);
            count++;
            if(!wrapped){
                tail++;
            }
            if(tail >= variableIds.length){
                wrapped = true;
                tail = variableIds.length-1;
            }
        }
    }

    //clear the row
    public final void clear(){
        int position = head;
        int index = 0;
        while(position!=-1 && index<count){
            // Looks up each entry's variable by id and unregisters owner from it, skipping null
            // slots in store.variables.
            var variable = ((SolverVariable[]) store.variables)[variableIds[position]];
            if(variable!=null){
                variable.removeConstraint(owner);
            }
            position = next[position];
            index++;
        }
        // Only the indices are reset; array contents stay and are overwritten by later inserts.
        head = -1;
        tail = -1;
        wrapped = false;
        count = 0;
    }

    //get value of a variable
    public final float getVariableValue(SolverVariable sv){
        // Linear walk; a variable not in the row reads as 0.
        int position = head;
        int index = 0;
        while(position!=-1 && index<count){
            if(variableIds[position]==sv.priority){
                return values[position];
            }
            position = next[position];
            index++;
        }
        return 0;
    }

    public final int size(){
        return count;
    }

    /**
     * index counts positions along the chain, which is ascending priority, not array slots; an
     * index out of range gives null.
     */
    public final SolverVariable getVariableAt(int index){
        int position = head;
        int i = 0;
        while(position!=-1 && i<count){
            if(i==index){
                return ((SolverVariable[]) store.variables)[variableIds[position]];
            }
            position = next[position];
            i++;
        }
        return null;
    }

    /**
     * Same chain walk as getVariableAt; an index out of range gives 0.
     */
    public final float getValueAt(int index){
        int position = head;
        int i = 0;
        while(position!=-1 && i<count){
            if(i==index){
                return values[position];
            }
            position = next[position];
            i++;
        }
        return 0;
    }

    //set the value of a variable, removing it when the value is zero
    public final void put(SolverVariable sv, float value){
        // Unlike add, an exact zero removes the entry, and an existing value is overwritten rather
        // than summed, with no 0.001 snapping.
        if(value==0){
            remove(sv, true);
            return;
        }
        if(head==-1){
            head = 0;
            values[0] = value;
            variableIds[0] = sv.priority;
            next[0] = -1;
            sv.sizeHint++;
            sv.addConstraint(owner);
            count++;
            if(!wrapped){
                tail++;
                if(tail >= variableIds.length){
                    wrapped = true;
                    tail = variableIds.length-1;
                }
            }
        }else{
            int position = head;
            int last = -1;
            int index = 0;
            while(position!=-1 && index<count){
                if(variableIds[position]==sv.priority){
                    values[position] = value;
                    return;
                }
                if(variableIds[position]<sv.priority){
                    last = position;
                }
                position = next[position];
                index++;
            }
            //find a free slot, growing the arrays when none is left
            int nextIndex = tail;
            if(wrapped && variableIds[tail]!=-1){
                nextIndex = variableIds.length;
            }else if(!wrapped){
                nextIndex = tail+1;
            }
            if(nextIndex >= variableIds.length && count < variableIds.length){
                for(int i = 0; i < variableIds.length; i++){
                    if(variableIds[i]==-1){
                        nextIndex = i;
                        break;
                    }
                }
            }
            if(nextIndex >= variableIds.length){
                nextIndex = variableIds.length;
                capacity *=2;
                wrapped = false;
                tail = nextIndex - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                next = Arrays.copyOf(next, capacity);
            }
            variableIds[nextIndex] = sv.priority;
            values[nextIndex] = value;
            if(last!=-1){
                next[nextIndex] = next[last];
                next[last] = nextIndex;
            }else{
                next[nextIndex] = head;
                head = nextIndex;
            }
            sv.sizeHint++;
            sv.addConstraint(owner);
            count++;
            if(!wrapped){
                tail++;
            }
            // Once count reaches the array length every slot is in use, so the row counts as
            // wrapped.
            if(count >= variableIds.length){
                wrapped = true;
            }
            if(tail >= variableIds.length){
                wrapped = true;
                tail = variableIds.length-1;
            }
        }
    }

    //remove a variable
    public final float remove(SolverVariable sv, boolean removeFromVariable){
        // Returns the removed coefficient, or 0 when the variable is absent or the row is empty;
        // sizeHint drops either way, and removeFromVariable only controls whether owner is
        // unregistered.
        if(head!=-1){
            int position = head;
            int last = -1;
            int index = 0;
            while(position!=-1 && index<count){
                if(variableIds[position]==sv.priority){
                    if(position==head){
                        head = next[position];
                    }else{
                        next[last] = next[position];
                    }
                    if(removeFromVariable){
                        sv.removeConstraint(owner);
                    }
                    sv.sizeHint--;
                    count--;
                    // Marks the slot free for the scan or the tail check in later inserts; the
                    // value stays in place and is returned below.
                    variableIds[position] = -1;
                    if(wrapped){
                        tail = position;
                    }
                    return values[position];
                }
                last = position;
                position = next[position];
                index++;
            }
        }
        return 0;
    }

    @Override
    public final String toString(){
        String result = "";
        int position = head;
        int index = 0;
        while (position != -1 && index < count) {
            // Lists each entry in chain order as its value followed by its variable.
            result += " -> " + values[position] + " : " + ((SolverVariable[]) store.variables)[variableIds[position]];
            position = next[position];
            index++;
        }
        return result;
    }

}
