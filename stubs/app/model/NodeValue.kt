// Stand-in for compottie's animated property type (internal, and not served for Android).
package app.model

interface NodeValue
