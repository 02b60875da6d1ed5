/*
 * Callback pair: a receives a GlideException, and b receives a resource, its model and a
 * DataSource.
 */
package m8;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface c_2<R> {

    void a(GlideException e);

    void b(Object resource, Object model, DataSource dataSource);
}
