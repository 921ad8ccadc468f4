package unnamed;

public final class ClientKey {
    public final ProductInfo key;
    public final String tag;

    public ClientKey(FolderRepository folderRepository) {
        this.key = (ProductInfo) folderRepository.second;
        this.tag = (String) folderRepository.third;
    }
}
