/*
 * A ClassCastException whose no-argument form supplies a fixed message about casting null to a
 * non-null array.
 */
package exceptions

/**
 * 将 null 强转为非空数组类型时抛出的异常
 */
class NullArrayCastException: ClassCastException{
    constructor() : super("null cannot be cast to non-null type kotlin.Array<T>")

    constructor(s: String?) : super(s)
}
