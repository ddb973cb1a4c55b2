/*
 * Package-private class with no fields or methods, visible only within this package.
 */
package com.example.cloudlibrary.json.postType;

class PostCodeContentContentPost_code {
}
