package stubserver;

/** Starts the stand-in backends on loopback. */
public final class Main {
    public static void main(String[] args) {
    }
}
