// Alias: kotlin's NoWhenBranchMatchedException under its minified name.
package D5

typealias a_2 = kotlin.NoWhenBranchMatchedException
