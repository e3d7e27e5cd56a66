package app.tabs

/**
 * What billing.ProductsPurchaseHelper.productsFlow publishes after a product query: the products with
 * their prices, or why there are none.
 */
sealed class ProductsResult {
    class Success(val products: List<Product>) : ProductsResult() {
        /**
         * first() throws NoSuchElementException when products is empty, so check the list before
         * reading this.
         */
        val firstProduct: Product
            get() = products.first()
    }

    class Error(val message: String) : ProductsResult()

    /**
     * price is kept as display text, not as a number.
     */
    class Product(val productId: String, val title: String, val price: String)
}
