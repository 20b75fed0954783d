/*
 * Operation taking no int arguments and two object arguments, a value and a two-argument block,
 * which it runs against the applier's current node.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class WithBlockOperation extends Operation {
    public static final WithBlockOperation INSTANCE = new WithBlockOperation(0, 2, 1);

    public WithBlockOperation(int ints, int objects, int id) {
        super(ints, objects, id);
    }

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotTable slotTable, ChangeList changeList) {
        Object value = args.getObject(0);
        Function2 block = (Function2) args.getObject(1);
        // The block receives the applier's current node first and the value second.
        block.invoke(applier.current, value);
    }

    @Override
    public final String getArgName(int index) {
        // Index 0 is named "value" and index 1 "block"; any other index uses the base class
        // naming.
        if (index != 0) {
            if (index == 1) {
                return "block";
            }
        } else {
            return "value";
        }
        return super.getArgName(index);
    }
}
