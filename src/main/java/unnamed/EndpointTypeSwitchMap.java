/*
 * HOST maps to 1 and SERVICE to 2; every other ordinal keeps the array's default 0.
 */
package unnamed;

// Maps EndpointType ordinals to switch case numbers
public abstract class EndpointTypeSwitchMap {
	public static final int[] endpointTypeIndex = new int[EndpointType.values().length];

	static {
		// Each mapping has its own try, so a constant missing at runtime only leaves its slot at
		// 0.
		try {
			endpointTypeIndex[EndpointType.HOST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			endpointTypeIndex[EndpointType.SERVICE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
