/*
 * Holds four non-final static int values for card view styles; the last three are consecutive.
 */
package unnamed;

public abstract class CardViewRes {

    public static int Base_CardView = 2132017173;

    public static int CardView = 2132017445;

    public static int CardView_Dark = 2132017446;

    public static int CardView_Light = 2132017447;

}
