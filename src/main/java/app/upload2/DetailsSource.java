package app.upload2;

import io.reactivex.rxjava3.core.Single;

/**
 * A source of a title and a description, read by the di2 title and description streams.
 */
public interface DetailsSource {

    Single<Details> details();

    /** The title and description one source emits. */
    class Details {
        public String title;
        public String description;
    }
}
