// Alias: the R8 outline that puts a mediation event into the SDK's array, written as sparse.SparseArrays.
package app.sparse

typealias SparseArrays = sparse.SparseArrays
