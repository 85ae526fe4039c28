/*
 * Looks up a nested class of R whose simple name matches the first argument, then reads its static
 * int field named by the second argument and prints it as eight hex digits. A wrong argument
 * count, unknown type or unknown name exits with status 1.
 */
import com.galsavik.wireless.R;

/** Finds a resource id of com.galsavik.wireless by its type and name, as Resources.getIdentifier would be asked. */
public class FindId {
    public static void main(String[] args) throws IllegalAccessException {
        if (args.length != 2) {
            System.err.println("usage: FindId TYPE NAME");
            System.exit(1);
        }
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type.getSimpleName().equals(args[0])) {
                try {
                    // getInt(null) works only because the field is static, and getField sees
                    // public fields only.
                    System.out.printf("0x%08x%n", type.getField(args[1]).getInt(null));
                    return;
                } catch (NoSuchFieldException e) {
                    System.err.println("R." + args[0] + " has no " + args[1]);
                    System.exit(1);
                }
            }
        }
        System.err.println("R has no type " + args[0]);
        System.exit(1);
    }
}
