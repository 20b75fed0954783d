package unnamed;

/**
* An {@link IllegalArgumentException } which can serializable :p
*
*/
public final class InvalidArgumentException extends IllegalArgumentException {

	/**
	 * Fixed value keeps serialized instances readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 2858712538216L;

	public InvalidArgumentException( String message) {
		super(message);
	}
}
