// Stand-in for an image state the code does not name further.
package image

class ImageState
