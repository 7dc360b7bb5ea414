package app.ads.support;

/**
 * 没有参数的工厂接口
 *
 * @param <T> 输出实体类型
 */
public interface Supplier<T> {

    /**
     * 获取输出实体
     *
     * @return 输出实体
     */
    T get();

}
