/*
 * Answers reflection queries about a function from two sources that subclasses supply: flag
 * queries read the function proto, while the source container and the actual status come from the
 * property descriptor. isExternal and isInline cast the proto to FunctionProtoImpl, so a proto of
 * any other type makes them throw ClassCastException.
 */
package unnamed;

public abstract class FunctionDescriptorBase extends CallableBase implements ReflectedFunction, ContainerMember {
    @Override
    public final DeclarationContainer getSource() {
        return getPropertyDescriptor().container;
    }

    @Override
    public final boolean isExternal() {
        return ((FunctionProtoImpl) getFunctionProto()).external;
    }

    @Override
    public final boolean isInfix() {
        // The result of getFunctionProto is discarded; isInfix, isOperator and isSuspend return
        // false whatever the proto holds.
        getFunctionProto();
        return false;
    }

    @Override
    public final boolean isInline() {
        return ((FunctionProtoImpl) getFunctionProto()).inline;
    }

    @Override
    public final boolean isOperator() {
        getFunctionProto();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getFunctionProto();
        return false;
    }

    @Override
    public final ReceiverParameter getDispatchReceiverParameter() {
        // No dispatch receiver is reported; callers always get null.
        return null;
    }

    @Override
    public final boolean isActual() {
        return getPropertyDescriptor().isActual();
    }

    public abstract FunctionProto getFunctionProto();

    public abstract PropertyBase getPropertyDescriptor();
}
