package unnamed;

import com.android.billingclient.api.ProductDetails;

public final class ClientKey {
    public final ProductDetails key;
    public final String tag;

    public ClientKey(FolderRepository folderRepository) {
        this.key = (ProductDetails) folderRepository.second;
        this.tag = (String) folderRepository.third;
    }
}
