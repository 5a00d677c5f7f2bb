/*
 * Holds an empty main method that does nothing when run.
 */
package braronor;

public class BRARONOR {

    public static void main(String[] args) {
    }
}
