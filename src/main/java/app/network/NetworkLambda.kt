/*
 * Lets app.network refer to the setup block type as NetworkLambda.
 */
package app.network

typealias NetworkLambda = app.setup.SetupBlock
