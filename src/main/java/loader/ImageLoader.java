package loader;

/** The image loader slot of the language adapter (unused by its rows). */
public interface ImageLoader {
}
