/*
 * Builds object pools that hand out a pooled instance when one is free and otherwise make a new
 * one through a factory. Acquire and release bracket each use: acquire clears a Poolable's inPool
 * flag, while release sets it, runs the resetter and returns the instance to the bounded
 * synchronized pool.
 */
package app.pool;

import android.util.Log;

import pools.ObjectPool;
import pools.SynchronizedObjectPool;

public final class FactoryPools {

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * The raw Resetter lets the Object resetter be passed where a Resetter of T is needed, which
     * is why unchecked warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> FactoryPool<T> create(int size, Factory<T> factory) {
        SynchronizedObjectPool<T> pool = new SynchronizedObjectPool<>(size);

        Resetter resetter = NO_OP_RESETTER;

        return new FactoryPool<T>(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements ObjectPool<T> {

        public final Factory<T> factory;
        public final ObjectPool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(SynchronizedObjectPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();

            // A null result means the pool had nothing to give, so a new instance is made; the
            // verbose message is built only when that tag is loggable.
            if (result == null) {
                result = factory.create();

                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().inPool = false;
            }

            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().inPool = true;
            }

            // Resetting comes before the instance goes back to the pool, so a later acquire gets
            // it already reset.
            resetter.reset(instance);

            return pool.release(instance);
        }
    }

    public interface Poolable {
        PoolStates.PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T resource);
    }

    public interface Factory<T> {
        T create();
    }
}
