/*
 * Declares an empty class with no fields or behavior.
 */
package com.lornelio.xiaohuoshop.bean

class FragmentHomeBean {
}
