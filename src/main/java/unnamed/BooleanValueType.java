package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * This class defines a conversion class {@link ValueType } for {@link java.lang.Boolean}
 *
 */
public final class BooleanValueType extends ValueType {

    /**
     * Shared instance named "Boolean" that parses with ValueParsers.BOOLEAN_PARSER.
     */
    public static final BooleanValueType BOOLEAN = new BooleanValueType("Boolean", ValueParsers.BOOLEAN_PARSER);

    public BooleanValueType(String name, Function1 parser) {
        super(name, parser);
    }
}
